package unnamed;

/** The red packets the play page may offer: the watch-progress red packet, else the radar red packet. */
public class DetailData {
    public ProgressRedpackBean progressRedpack;
    public RadarRedpackBean radarRedpack;
}
