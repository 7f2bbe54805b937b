// Replaces Compose's change-list operation arguments: written into the operation pushed last, read back when it runs.
package unnamed;

public final class OperationArgs {
    private final Object[] objects;

    public OperationArgs(Object[] objects) {
        this.objects = objects;
    }

    public Object getObject(int index) {
        return objects[index];
    }

    public static void setObject(OperationStack operations, int index, Object value) {
        operations.arguments.get(operations.arguments.size() - 1)[index] = value;
    }
}
