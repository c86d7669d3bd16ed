package unnamed;

import java.util.List;

/** The "double it" progress red packet of a drama: its progress steps, the amounts and the ad type that pays it. */
public class ProgressRedpackBean {
    /** 0 for the progress red packet that the play page shows. */
    public int type;
    public String dramaId;
    public int redPocketType;
    public double price;
    public double amount;
    public double totalAmount;
    public Progress progress;
    public Progress progressInfo;

    public static class Progress {
        public int total;
        public int current;
        public int startIndex;
        /** Amount of each step. */
        public List<Double> items;
        public List<Double> amounts;
    }
}
