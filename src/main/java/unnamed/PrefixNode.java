/*
 * Builds a character-tree node that holds a symbol, a children list and a list of candidate nodes.
 * The constructor computes a 256-entry table that maps each character code to the single candidate
 * whose symbol equals that code.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PrefixNode {
    public final char symbol;
    public final List children;
    public final ArrayList nodes;

    public PrefixNode(char symbol, List children, ArrayList nodes) {
        this.symbol = symbol;
        this.children = children;
        this.nodes = nodes;
        // Maps each character to the only node with that symbol, or null if none or several match
        PrefixNode[] lookup = new PrefixNode[256];
        // Only codes 0 to 255 are covered, so a candidate whose symbol is above 255 is never
        // matched.
        for (int i = 0; i < 256; i++) {
            // Each of the 256 codes rescans the whole candidate list, so the work is 256 times the
            // list size.
            ArrayList candidates = this.nodes;
            int size = candidates.size();
            int index = 0;
            boolean found = false;
            PrefixNode match = null;
            while (true) {
                if (index < size) {
                    Object candidate = candidates.get(index);
                    index++;
                    PrefixNode node = (PrefixNode) candidate;
                    // A second hit clears the match and stops the scan. For example, candidates
                    // 'a', 'b', 'a' give null for code 97 and the 'b' node for 98.
                    if (node.symbol == i) {
                        if (!found) {
                            match = node;
                            found = true;
                        } else {
                            match = null;
                            break;
                        }
                    }
                } else {
                    if (!found) {
                        match = null;
                    }
                    break;
                }
            }
            lookup[i] = match;
        }
    }
}
