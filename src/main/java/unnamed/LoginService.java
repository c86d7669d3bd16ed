package unnamed;

/** The sign-in service: WeChat (log in, profile, log out) and Alipay (log in, cancel). */
public interface LoginService extends AuthRequester, AuthLoginApi {
}
