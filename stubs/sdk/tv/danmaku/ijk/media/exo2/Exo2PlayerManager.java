// Stand-in for GSYVideoPlayer's Exo2PlayerManager (library not served): only its class is handed to the player factory.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
