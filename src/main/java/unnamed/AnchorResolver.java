/*
 * Sorts layout widgets into connected groups per dimension: 0 uses horizontal ids and left/right
 * anchors, 1 uses vertical ids and top/bottom/baseline anchors. resolveAnchor places a widget in a
 * group of the shared resolvedGroups list, merging groups when needed. It then passes the same
 * list and group to the widget's anchors through collectGroups. The other two methods are
 * standalone helpers.
 */
package unnamed;

import java.util.ArrayList;

public final class AnchorResolver {
    public static WidgetGroup resolveAnchor(LayoutWidget widget, int dimensionSide, ArrayList<WidgetGroup> resolvedGroups, WidgetGroup group) {
        int anchorId = (dimensionSide == 0) ? widget.horizontalGroupId : widget.verticalGroupId;
        // An id equal to the passed group's id means the widget is already there, so that group is
        // returned with no anchor walk. An id of -1 keeps the passed group as the target.
        if (anchorId == -1 || (group != null && anchorId == group.id)) {
            if (anchorId != -1) {
                return group;
            }
        } else {
            // The widget sits in another group. If that group is listed, the passed group is moved
            // into it and removed from the list: widget id 3 with group id 5 leaves group 3 as the
            // target. An unlisted id keeps the passed group.
            int i = 0;
            while (true) {
                if (i >= resolvedGroups.size()) {
                    break;
                }
                WidgetGroup candidate = resolvedGroups.get(i);
                if (candidate.id == anchorId) {
                    if (group != null) {
                        group.moveTo(dimensionSide, candidate);
                        resolvedGroups.remove(group);
                    }
                    group = candidate;
                    break;
                }
                i++;
            }
        }
        // With no target yet, a container reuses the listed group of its first child that holds an
        // id in this dimension; otherwise a new group is made. Either group is then appended to
        // the list.
        if (group == null) {
            if (widget instanceof WidgetContainer) {
                WidgetContainer parent = (WidgetContainer) widget;
                int refId = -1;
                for (int i = 0; i < parent.childCount; i++) {
                    LayoutWidget child = parent.children[i];
                    if ((dimensionSide == 0 && child.horizontalGroupId != -1) || (dimensionSide == 1 && child.verticalGroupId != -1)) {
                        refId = (dimensionSide == 0) ? child.horizontalGroupId : child.verticalGroupId;
                        break;
                    }
                }
                if (refId != -1) {
                    int i = 0;
                    while (true) {
                        if (i >= resolvedGroups.size()) {
                            break;
                        }
                        WidgetGroup candidate = resolvedGroups.get(i);
                        if (candidate.id == refId) {
                            group = candidate;
                            break;
                        }
                        i++;
                    }
                }
            }
            if (group == null) {
                group = new WidgetGroup(dimensionSide);
            }
            resolvedGroups.add(group);
        }
        // Anchors are walked only when add returns true. A guide's own anchor is walked in the
        // dimension opposite its orientation, so orientation 0 gives dimension 1.
        if (group.add(widget)) {
            if (widget instanceof GuideWidget) {
                GuideWidget helper = (GuideWidget) widget;
                helper.anchor.collectGroups(helper.orientation == 0 ? 1 : 0, resolvedGroups, group);
            }
            // Storing the group id makes any later resolveAnchor call for this widget with this
            // same group return at the first check.
            if (dimensionSide == 0) {
                widget.horizontalGroupId = group.id;
                widget.leftAnchor.collectGroups(dimensionSide, resolvedGroups, group);
                widget.rightAnchor.collectGroups(dimensionSide, resolvedGroups, group);
            } else {
                widget.verticalGroupId = group.id;
                widget.topAnchor.collectGroups(dimensionSide, resolvedGroups, group);
                widget.bottomAnchor.collectGroups(dimensionSide, resolvedGroups, group);
                widget.baselineAnchor.collectGroups(dimensionSide, resolvedGroups, group);
            }
            widget.centerAnchor.collectGroups(dimensionSide, resolvedGroups, group);
        }
        return group;
    }

    /**
     * The first group with a matching id wins; null when none matches or the list is empty.
     */
    public static WidgetGroup findAnchorById(ArrayList<WidgetGroup> list, int groupId) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            WidgetGroup anchor = list.get(i);
            if (groupId == anchor.id) {
                return anchor;
            }
        }
        return null;
    }

    /**
     * Behaviour 1 or 2 always matches, and 4 matches unless its spec is 2. The child pairs with
     * widthSpec and the parent with heightSpec: child 4, widthSpec 2, parent 3 gives false.
     */
    public static boolean isMatchConstraint(int widthSpec, int heightSpec, int childDimensionBehaviour, int parentDimensionBehaviour) {
        boolean isMatched = (childDimensionBehaviour == 1 || childDimensionBehaviour == 2) || (childDimensionBehaviour == 4 && widthSpec != 2);
        boolean isTargetMatched = (parentDimensionBehaviour == 1 || parentDimensionBehaviour == 2) || (parentDimensionBehaviour == 4 && heightSpec != 2);
        return isMatched || isTargetMatched;
    }
}
