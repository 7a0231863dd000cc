/*
 * Two-way mapping between Priority values and the ints 0, 1 and 2. The static block fills the
 * forward HashMap and then inverts it into a SparseArray, so both lookups always agree. Both
 * lookups throw for anything outside the mapping instead of returning a default.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

import app.event.Priority;

public abstract class PriorityMapping {
    public static final SparseArray valueToPriority;
    public static final HashMap priorityToValue;

    static {
        valueToPriority = new SparseArray<>();
        priorityToValue = new HashMap<Priority, Integer>();

        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);

        for(Priority key : (Set<Priority>) priorityToValue.keySet()) {
            // HashMap keys come back in no set order; SparseArray.append still keeps its keys
            // sorted when a key arrives out of order.
            valueToPriority.append((Integer) priorityToValue.get(key), key);
        }
    }

    public PriorityMapping() {
    }

    public static int getValue(Priority priority) {
        Integer value = (Integer) priorityToValue.get(priority);
        // Also reached for a null priority, since the map holds no null key.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        } else {
            return value;
        }
    }

    public static Priority getPriority(int value) {
        Priority priority = (Priority) valueToPriority.get(value);
        // Any value other than 0, 1 or 2 finds no entry, for example 3 throws
        // IllegalArgumentException.
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        } else {
            return priority;
        }
    }
}
