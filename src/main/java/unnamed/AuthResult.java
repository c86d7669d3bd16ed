package unnamed;

/**
 * The user's profile from a third-party sign-in (WeChat): ids, name, gender, place, avatar...
 */
public class AuthResult {
    public String userId;
    public String unionId;
    public String nickname;
    public String avatar;
    public String phone;
    public String gender;
    public String birthday;
    public String region;
    public String city;
    public String country;
    public String privilege;
    public String language;
    public String remark;
}
