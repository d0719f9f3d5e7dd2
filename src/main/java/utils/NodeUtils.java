/*
 * Estimates the size of a tree of value nodes from fixed per-type costs plus string and key
 * lengths. Also offers argument, state and null checks, and a lookup of a Toolbar title view.
 */
package utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import nodes.BooleanNode;
import nodes.BranchNode;
import nodes.DoubleNode;
import nodes.LongNode;
import nodes.NamedChild;
import nodes.StringNode;
import nodes.TreeNode;
import nodes.ValueNode;

public class NodeUtils {
    public static long estimateNodeSize(ValueNode<?> node) {
        long consistentVal;
        // Base costs are 8 for Double and Long, 4 for Boolean, and 2 plus the length for String.
        // Any other leaf type throws IllegalArgumentException.
        if (!(node instanceof DoubleNode) && !(node instanceof LongNode)) {
            if (node instanceof BooleanNode) {
                consistentVal = 4;
            } else if (node instanceof StringNode) {
                consistentVal = 2;
                consistentVal += ((String) node.getValue()).length();
            } else {
                throw new IllegalArgumentException("Unknown leaf node type: " + node.getClass());
            }
        } else {
            consistentVal = 8;
        }
        // A non-empty priority adds 24 plus its own estimate, and it must be a ValueNode. For
        // example, "abc" with a Double priority whose own priority is empty gives 5 + 24 + 8 = 37.
        if (node.priority.isEmpty()) {
            return consistentVal;
        }
        long childSize = consistentVal + 12;
        return childSize + 12 + estimateNodeSize((ValueNode) node.priority);
    }

    public static long estimateChildrenSize(TreeNode children) {
        long result;
        // Empty nodes cost 4 and leaves use estimateNodeSize. Anything else must be a BranchNode,
        // or hardAssert throws AssertionError.
        if (children.isEmpty()) {
            result = 4;
        } else if (children.isLeaf()) {
            result = estimateNodeSize((ValueNode) children);
        } else {
            boolean isBranch = true;
            if (!(children instanceof BranchNode)) {
                isBranch = false;
            }
            GeneralUtils.hardAssert(isBranch, "Unexpected node type: " + children.getClass());
            // A branch starts at 1 and adds, for each child, the key length plus 4 plus the
            // child's estimate. One child "ab" holding a Boolean leaf gives 1 + 6 + 4 = 11.
            result = 1;
            for (NamedChild child : children) {
                result += (child.key.name.length() + 4) + estimateChildrenSize(child.node);
            }
            // A branch's non-empty priority adds 12 plus its estimate, half of what a leaf's
            // priority adds.
            if (!children.getPriority().isEmpty()) {
                result += 12;
                result += estimateNodeSize((ValueNode) children.getPriority());
            }
        }
        return result;
    }

    public static void checkArgument(boolean z, String format) {
        if (!z) {
            throw new IllegalArgumentException(format);
        }
    }
    /**
     * String.valueOf turns a null message into the text "null". A String argument selects the
     * other overload.
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }
    /**
     * Returns the value so the check can sit inside an expression.
     */
    public static int checkNonNegative(int value, String message) {
        if (value < 0) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(errorMessage));
    }
    public static <T> T checkNotNull(T reference) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException("Argument must not be null");
    }
    public static TextView findTextView(Toolbar toolbar, CharSequence titleText) {
        // Only direct children are searched, and the first TextView whose text matches titleText
        // by content is returned. Returns null when none matches.
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            View childView = toolbar.getChildAt(index);
            if (childView instanceof TextView) {
                TextView textView = (TextView) childView;
                if (TextUtils.equals(textView.getText(), titleText)) {
                    return textView;
                }
            }
        }
        return null;
    }
}
