// Stand-in for the Flutter engine's HiddenLifecycleReference (io.flutter.embedding.engine.plugins.lifecycle): the host's lifecycle, handed to plugins.
package io.flutter.embedding.engine.plugins.lifecycle;

import unnamed.StreamBuilder;

public final class HiddenLifecycleReference {
    public final StreamBuilder lifecycle;

    public HiddenLifecycleReference(StreamBuilder lifecycle) {
        this.lifecycle = lifecycle;
    }

    public StreamBuilder getLifecycle() {
        return lifecycle;
    }
}
