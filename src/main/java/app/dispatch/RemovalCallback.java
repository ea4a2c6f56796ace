package app.dispatch;

import mediautil.Consumer;

/**
 * Receives an entry that a later one with the same stream id replaced.
 */
public interface RemovalCallback extends Consumer {
}
