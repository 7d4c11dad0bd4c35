package app.video.player;

/**
 * Posted on App.eventBus when the set of listed videos changes.
 */
public class LibraryChangedEvent {
}
