// Replaces a library message subscriber under another name: takes each message, and its optional callback gets the message after it.
package unnamed;

public abstract class Subscriber {
    public ActionFunction2 callback;

    public abstract void accept(Object message);
}
