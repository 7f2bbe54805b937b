// Stand-in for the host the danmaku library's engine is made for: the engine only hands it to its context.
package unnamed;

public interface DanmakuHost {
}
