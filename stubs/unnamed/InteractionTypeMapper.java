// Stand-in: the mediation SDK's Kuaishou adapter interaction-type mapping, named as unnamed/KsFeedAdLoadListener names it; the stand-in Kuaishou SDK has no types of its own, so a type is handed on as it is.
package unnamed;

public final class InteractionTypeMapper {
    private InteractionTypeMapper() {
    }

    public static int map(int interactionType) {
        return interactionType;
    }
}
