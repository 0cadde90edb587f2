/*
 * Adapts an evaluator that works on plain strings to keyframes holding TextDocument values. It
 * copies the keyframe's frame range and progress into a reused FrameInfo and replaces both
 * endpoint documents with their text. It then lets the delegate compute the text and writes that
 * text, together with one endpoint's styling, into a reused TextDocument.
 */
package unnamed;

public final class PointEvaluator extends Evaluator {
    public final Evaluator delegate;
    public final TextDocument resultNode;
    public final FrameInfo tempState;

    public PointEvaluator(FrameInfo tempState, Evaluator delegate, TextDocument resultNode) {
        this.tempState = tempState;
        this.delegate = delegate;
        this.resultNode = resultNode;
    }

    @Override
    public final Object evaluate(FrameInfo keyframe) {
        // tempState and resultNode are overwritten on every call, so a caller that keeps the
        // returned document sees it change on the next evaluate.
        this.tempState.startFrame = keyframe.startFrame;
        this.tempState.endFrame = keyframe.endFrame;
        this.tempState.startValue = ((TextDocument)keyframe.startValue).text;
        this.tempState.endValue = ((TextDocument)keyframe.endValue).text;
        this.tempState.linearProgress = keyframe.linearProgress;
        this.tempState.keyframeProgress = keyframe.keyframeProgress;
        this.tempState.overallProgress = keyframe.overallProgress;
        String evaluatedText = (String)this.delegate.evaluate(this.tempState);
        // Styling does not interpolate: only a keyframeProgress of exactly 1.0 selects the end
        // document, so at 0.99 the start document's font, colours and box still apply.
        TextDocument endValue = (TextDocument) (keyframe.keyframeProgress == 1.0f?keyframe.endValue:keyframe.startValue);
        this.resultNode.text = evaluatedText;
        this.resultNode.fontName = endValue.fontName;
        this.resultNode.size = endValue.size;
        this.resultNode.justification = endValue.justification;
        this.resultNode.tracking = endValue.tracking;
        this.resultNode.lineHeight = endValue.lineHeight;
        this.resultNode.baselineShift = endValue.baselineShift;
        this.resultNode.fillColor = endValue.fillColor;
        this.resultNode.strokeColor = endValue.strokeColor;
        this.resultNode.strokeWidth = endValue.strokeWidth;
        this.resultNode.strokeOverFill = endValue.strokeOverFill;
        this.resultNode.boxPosition = endValue.boxPosition;
        this.resultNode.boxSize = endValue.boxSize;
        return this.resultNode;
    }
}
