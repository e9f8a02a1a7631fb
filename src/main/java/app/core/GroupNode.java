/*
 * Named tree node whose identity is its name alone: equals and hashCode look only at names, so two
 * nodes with one name count as the same node. Children sit in a Vector that is created on the
 * first add. add refuses any child that this node already reaches and any child that already
 * reaches this node, which keeps a node out of its own descendants. contains and containsName
 * search depth-first through all descendants, and toString lists only the direct children.
 */
package app.core;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Implementation of Node
 */
public class GroupNode implements Node {
    private static final long serialVersionUID = 0;
    private static String separator;
    private static String closeBracket;
    private static String openBracket;
    private final String name;
    /**
     * Stays null until the first add, so a leaf holds no list. Each reader checks for null before
     * touching it.
     */
    private List<Node> children;

    static {
        StringTable.obpci(GroupNode.class, 299);
    }

    /**
     * Constructor
     *
     * @param name The non-null name of the node
     */
    GroupNode(String name) {
        if (name == null) {
            throw new IllegalArgumentException(StringTable.eyijj(6542));
        }

        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof Node)) {
            return false;
        } else {
            Node other = (Node) obj;

            return name.equals(other.getName());
        }
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }


    @Override
    public synchronized void add(Node child) {
        if (child == null) {
            throw new IllegalArgumentException(StringTable.eyijj(6543));
        }

        // contains is true for this node itself and for any node with the same name. So adding a
        // node to itself, or adding a second node with a name already in the subtree, is ignored
        // without error.
        if (contains(child)) {
            return;
        }

        // A child that already reaches this node would form a cycle, and contains and containsName
        // would then recurse without end. For example, with A over B, adding A under B is ignored.
        if (child.contains(this)) {
            return;
        }

        if (children == null) {
            children = new Vector<Node>();
        }

        children.add(child);
    }


    @Override
    public synchronized boolean remove(Node child) {
        if (children == null) {
            return false;
        }

        // Only the direct children are searched, and only the first one equal by name is removed.
        // A node with no list, or with no match, returns false.
        int size = children.size();

        for (int i = 0; i < size; ++i) {
            Node node = children.get(i);

            if (child.equals(node)) {
                children.remove(i);
                return true;
            }
        }

        return false;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public synchronized boolean hasChildren() {
        // A list emptied by remove stays allocated, so the size check is needed along with the
        // null check.
        return (children != null) && (children.size() > 0);
    }

    @Override
    public boolean contains(Node node) {
        if (node == null) {
            throw new IllegalArgumentException(StringTable.eyijj(6545));
        }

        // A node contains itself
        if (equals(node)) return true;

        if (hasChildren()) {
            for (Iterator<Node> ndi = children.iterator(); ndi.hasNext(); ) {
                Node n = (Node) ndi.next();

                if (n.contains(node)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean containsName(String name) {
        if (name == null) {
            throw new IllegalArgumentException(StringTable.eyijj(6544));
        }

        if (this.name.equals(name)) {
            return true;
        }

        if (hasChildren()) {
            for (Iterator<Node> ndi = children.iterator(); ndi.hasNext(); ) {
                Node n = (Node) ndi.next();

                if (n.containsName(name)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean isGroup() {
        // A node whose children have all been removed is no longer a group.
        return hasChildren();
    }

    @Override
    public synchronized Iterator<Node> iterator() {
        // Hands out the live Vector's iterator. Adding or removing children while iterating makes
        // it fail fast with ConcurrentModificationException.
        return (children != null) ? children.iterator()
                : Collections.<Node>emptyList()
                .iterator();
    }

    @Override
    public String toString() {
        // A leaf prints as its bare name. A group prints its name, a space, openBracket, the
        // direct children's names with separator between them, then closeBracket; for children B
        // and C that is name, space, openBracket, B, separator, C, closeBracket.
        if (!hasChildren()) {
            return getName();
        }

        Iterator<Node> it = iterator();
        StringBuilder bld = new StringBuilder(getName()).append(' ');
        String prefix = openBracket;

        while (it.hasNext()) {
            bld.append(prefix)
                    .append(it.next().getName());
            prefix = separator;

            if (!it.hasNext()) {
                break;
            }
        }

        return bld.append(closeBracket).toString();
    }
}
