// Replaces Compose's change-list Operations: recorded operations, each with the object arguments written after it is pushed.
package unnamed;

import java.util.ArrayList;

public final class OperationStack {
    public final ArrayList<Object> operations = new ArrayList<>();
    public final ArrayList<Object[]> arguments = new ArrayList<>();

    public void push(Object operation) {
        operations.add(operation);
        arguments.add(new Object[4]);
    }
}
