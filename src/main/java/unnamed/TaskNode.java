/*
 * Singly linked node pairing a Runnable with the Executor it runs on; EMPTY is a shared node whose
 * task and executor are null, and next stays mutable on every node.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskNode {
  public static final TaskNode EMPTY = new TaskNode();

  public TaskNode next;
  public final Runnable task;
  public final Executor executor;

  public TaskNode() {
    this.task = null;
    this.executor = null;
  }

  public TaskNode(Runnable task, Executor executor) {
    this.task = task;
    this.executor = executor;
  }
}
