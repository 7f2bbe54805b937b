// Replaces Firebase's ComponentFactory: builds a component from the container it is resolved in.
package unnamed;

public interface ExecutorProvider {
    Object provideExecutor(ServiceLocator serviceLocator);
}
