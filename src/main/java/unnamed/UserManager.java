package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** The signed-in user as the SDK's user module ({@link UserService}) knows it; null before it is fetched. */
public final class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo() {
        UserService userService = ModuleRegistry.getModule(UserService.class);
        return userService != null ? userService.getUserInfo() : null;
    }

    public UserInfo getUser() {
        return getUserInfo();
    }
}
