// Stand-in for ExoPlayer, which no registry serves: PlaybackParameters.
package v6;

public final class q0_2 {
    public final float speed;
    public final float pitch;

    /**
     * Unchecked here; ExoPlayer rejects a speed or pitch not above zero.
     */
    public q0_2(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
