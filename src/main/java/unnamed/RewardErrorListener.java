package unnamed;

/** An ad listener that is also told when the reward of a reward video could not be given. */
public interface RewardErrorListener {

    void onRewardError(StatusInfo2 status);
}
