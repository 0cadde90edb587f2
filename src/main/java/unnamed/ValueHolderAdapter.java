/*
 * Uses one stored object in three roles depending on which interface is called: as a reflective
 * Type to build an EnumMap, as a View for committed input content, and as a Map of ad results for
 * a Flowable subscription.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.google.gson.JsonIOException;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.Map;

public final class ValueHolderAdapter
    implements InputConnectionCompat.OnCommitContentListener, ObjectFactory, FlowableOnSubscribe {
    public final Object t;

    public ValueHolderAdapter(Object constructor) {

        this.t = constructor;
    }

    @Override
    public final Object construct() {
        Type constructor = (Type) t;
        // For EnumMap<Color, String>, the first type argument Color.class gives new
        // EnumMap<>(Color.class); a raw or non-parameterized type, or a first argument that is not
        // a Class, throws JsonIOException.
        if (constructor instanceof ParameterizedType) {

            Type elementType = ((ParameterizedType) constructor).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return new EnumMap<>((Class) elementType);
            } else {
                throw new JsonIOException("Invalid EnumMap type: " + constructor.toString());
            }
        }
        throw new JsonIOException("Invalid EnumMap type: " + constructor.toString());
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        return InputConnectionCompat.O8〇oO8〇88((View) t, inputContentInfo, flags, opts);
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) {
        // The emitter is not used here, so this subscription itself emits no items and no
        // completion.
        Map adResultMap = (Map) t;
        NativeAdHelper.getInstance().handleAdShowResult(adResultMap, DefaultShowResultCallback.INSTANCE);
    }
}
