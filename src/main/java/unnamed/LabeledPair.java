/*
 * Passes its two strings unchanged to the LabeledBase constructor and adds nothing else.
 */
package unnamed;

public class LabeledPair extends LabeledBase {
    public LabeledPair(String s, String t) {
        super(s, t);
    }
}
