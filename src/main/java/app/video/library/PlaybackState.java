/*
 * Holds one shared static long, lastId, which starts at -1.
 */
package app.video.library;

public class PlaybackState {
   public static long lastId;
   
   static {
      PlaybackState.lastId = -1L;
   }
}
