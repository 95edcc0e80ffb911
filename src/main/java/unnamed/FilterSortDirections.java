/*
 * Builds navigation directions for a default action, two filter bottom sheets and two sort
 * navigation graphs. The four classes that carry arguments all follow one pattern. The constructor
 * rejects null and stores the value in a HashMap under a fixed key. getArguments copies that value
 * into a Bundle as a Parcelable or a Serializable. equals, hashCode and toString read the value
 * back through the getter and combine it with the action id. The factory methods only call these
 * constructors, so a null argument fails in the factory call itself.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dranero.android.rewards.base.custom_views.sort.SortLoadData;
import com.dranero.android.rewards.data.domain.model.Filters;

import java.io.Serializable;
import java.util.HashMap;

public class FilterSortDirections {
    public static NavDirections toDefaultAction() {
        // Carries only an action id, and no arguments are attached.
        return new ActionOnlyNavDirections(NavDestinationIds.action_global_default);
    }

    public static FilterBottomSheetAction toFilterBottomSheet(Filters filters) {
        return new FilterBottomSheetAction(filters);
    }

    public static FilterComposeBottomSheetAction toFilterComposeBottomSheet(Filters filters) {
        return new FilterComposeBottomSheetAction(filters);
    }

    public static SortComposeNavigationAction toSortComposeNavigationGraph(SortLoadData sortData) {
        return new SortComposeNavigationAction(sortData);
    }

    public static SortNavigationAction toSortNavigationGraph(SortLoadData sortData) {
        return new SortNavigationAction(sortData);
    }

    public static class SortNavigationAction implements NavDirections {
        /**
         * The reference is final but the map's contents are not, and every method below reads the
         * value from it under the key sortData.
         */
        public final HashMap arguments = new HashMap();

        public SortNavigationAction(SortLoadData sortData) {
            if (sortData == null) {
                throw new IllegalArgumentException("Argument \"sortData\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("sortData", sortData);
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key check means a map without sortData gives an empty Bundle instead of failing.
            if (this.arguments.containsKey("sortData")) {
                SortLoadData sortData = (SortLoadData) this.arguments.get("sortData");
                // The type test is on the declared class, so every instance takes the same branch.
                // A null value also takes the Parcelable path, because casting null succeeds and a
                // Bundle accepts null values.
                if (Parcelable.class.isAssignableFrom(SortLoadData.class) || sortData == null) {
                    __result.putParcelable("sortData", (Parcelable) Parcelable.class.cast(sortData));
                } else {
                    if (!Serializable.class.isAssignableFrom(SortLoadData.class)) {
                        // Reached only when SortLoadData implements neither interface, and then
                        // building the arguments fails.
                        throw new UnsupportedOperationException(SortLoadData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("sortData", (Serializable) Serializable.class.cast(sortData));
                }
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return NavDestinationIds.action_global_sort_navigation_graph;
        }

        public SortLoadData getSortData() {
            return (SortLoadData) this.arguments.get("sortData");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SortNavigationAction that = (SortNavigationAction) object;
                // Two actions differ if only one of them has the key, even though getSortData
                // returns null both for a missing key and for a stored null.
                if (this.arguments.containsKey("sortData") != that.arguments.containsKey("sortData")) {
                    return false;
                } else {
                    if (this.getSortData() != null) {
                        if (!this.getSortData().equals(that.getSortData())) {
                            return false;
                        }
                    } else if (that.getSortData() != null) {
                        return false;
                    }

                    // The action id comes from a constant and getClass already matched, so this
                    // comparison holds whenever the values are equal.
                    return this.getActionId() == that.getActionId();

                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For a sortData hash of 5 and an action id of 7, the result is 31 × (31 × 1 + 5) + 7
            // = 31 × 36 + 7 = 1123, and a null value contributes 0.
            result = 31 * result + (this.getSortData() != null ? this.getSortData().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows the action label and id, followed by the argument through its own toString.
            return "ActionGlobalSortNavigationGraph(actionId=" + this.getActionId() + "){sortData=" + this.getSortData() + "}";
        }
    }

    /**
     * Same pattern as the previous class, but with the action id and label of the compose sort
     * graph.
     */
    public static class SortComposeNavigationAction implements NavDirections {
        public final HashMap arguments = new HashMap();

        public SortComposeNavigationAction(SortLoadData sortData) {
            if (sortData == null) {
                throw new IllegalArgumentException("Argument \"sortData\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("sortData", sortData);
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("sortData")) {
                SortLoadData sortData = (SortLoadData) this.arguments.get("sortData");
                // As before, the value goes in as a Parcelable if the declared type implements it
                // or the value is null. Otherwise it goes in as a Serializable, and if neither
                // applies an UnsupportedOperationException is thrown.
                if (Parcelable.class.isAssignableFrom(SortLoadData.class) || sortData == null) {
                    __result.putParcelable("sortData", (Parcelable) Parcelable.class.cast(sortData));
                } else {
                    if (!Serializable.class.isAssignableFrom(SortLoadData.class)) {
                        throw new UnsupportedOperationException(SortLoadData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("sortData", (Serializable) Serializable.class.cast(sortData));
                }
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return NavDestinationIds.action_global_sort_compose_navigation_graph;
        }

        public SortLoadData getSortData() {
            return (SortLoadData) this.arguments.get("sortData");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SortComposeNavigationAction that = (SortComposeNavigationAction) object;
                // Key presence, value equality and action id are compared in that order, and the
                // first mismatch returns false.
                if (this.arguments.containsKey("sortData") != that.arguments.containsKey("sortData")) {
                    return false;
                } else {
                    if (this.getSortData() != null) {
                        if (!this.getSortData().equals(that.getSortData())) {
                            return false;
                        }
                    } else if (that.getSortData() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();

                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The arithmetic matches the other sort action, but equal values in the two classes
            // still compare unequal because equals checks getClass.
            result = 31 * result + (this.getSortData() != null ? this.getSortData().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalSortComposeNavigationGraph(actionId=" + this.getActionId() + "){sortData=" + this.getSortData() + "}";
        }
    }

    /**
     * Carries a non-null Filters value under the key filters to the filter bottom sheet
     * destination.
     */
    public static class FilterBottomSheetAction implements NavDirections {
        public final HashMap arguments = new HashMap();

        public FilterBottomSheetAction(Filters filters) {
            if (filters == null) {
                throw new IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("filters", filters);
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("filters")) {
                Filters filters = (Filters) this.arguments.get("filters");
                // Same rule as for sortData: the declared Filters type decides between
                // putParcelable and putSerializable, and null goes through putParcelable.
                if (Parcelable.class.isAssignableFrom(Filters.class) || filters == null) {
                    __result.putParcelable("filters", (Parcelable) Parcelable.class.cast(filters));
                } else {
                    if (!Serializable.class.isAssignableFrom(Filters.class)) {
                        throw new UnsupportedOperationException(Filters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("filters", (Serializable) Serializable.class.cast(filters));
                }
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return NavDestinationIds.action_global_filter_bottom_sheet_fragment;
        }

        public Filters getFilters() {
            return (Filters) this.arguments.get("filters");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FilterBottomSheetAction that = (FilterBottomSheetAction) object;
                // A map holding filters mapped to null is unequal to one that lacks the key,
                // although both getters return null.
                if (this.arguments.containsKey("filters") != that.arguments.containsKey("filters")) {
                    return false;
                } else {
                    if (this.getFilters() != null) {
                        if (!this.getFilters().equals(that.getFilters())) {
                            return false;
                        }
                    } else if (that.getFilters() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();

                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With a filters hash h and action id k, the result is 31 × (31 + h) + k, and overflow
            // wraps as int arithmetic does.
            result = 31 * result + (this.getFilters() != null ? this.getFilters().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalFilterBottomSheetFragment(actionId=" + this.getActionId() + "){filters=" + this.getFilters() + "}";
        }
    }

    /**
     * Differs from the other filter action only in its action id and label. Here the map is
     * assigned in the constructor instead of at the declaration, which has the same effect.
     */
    public static class FilterComposeBottomSheetAction implements NavDirections {
        public final HashMap arguments;

        public FilterComposeBottomSheetAction(Filters filters) {
            this.arguments = new HashMap();
            // The map exists before this check, but a null argument still throws, so no instance
            // is produced.
            if (filters == null) {
                throw new IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("filters", filters);
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("filters")) {
                Filters filters = (Filters) this.arguments.get("filters");
                // The branch depends only on the Filters class and a null value, so the same
                // instance always yields the same Bundle layout.
                if (Parcelable.class.isAssignableFrom(Filters.class) || filters == null) {
                    __result.putParcelable("filters", (Parcelable) Parcelable.class.cast(filters));
                } else {
                    if (!Serializable.class.isAssignableFrom(Filters.class)) {
                        throw new UnsupportedOperationException(Filters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("filters", (Serializable) Serializable.class.cast(filters));
                }
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return NavDestinationIds.action_global_filter_compose_bottom_sheet_fragment;
        }

        public Filters getFilters() {
            return (Filters) this.arguments.get("filters");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FilterComposeBottomSheetAction that = (FilterComposeBottomSheetAction) object;
                // Same three-step comparison as the other filter action: key presence, then
                // null-aware value equality, then action id.
                if (this.arguments.containsKey("filters") != that.arguments.containsKey("filters")) {
                    return false;
                } else {
                    if (this.getFilters() != null) {
                        if (!this.getFilters().equals(that.getFilters())) {
                            return false;
                        }
                    } else if (that.getFilters() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();

                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getFilters() != null ? this.getFilters().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The label text is what separates this action from the other filter action in logs,
            // because both print their filters the same way.
            return "ActionGlobalFilterComposeBottomSheetFragment(actionId=" + this.getActionId() + "){filters=" + this.getFilters() + "}";
        }
    }
}
