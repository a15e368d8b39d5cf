/*
 * Immutable holder of the signed-in user's token, account and profile fields. Each field is set
 * once in the constructor with no checks, so nulls pass through, and is only read back through
 * getters.
 */
package io.vellenor.common.im.entity;

/**
 * The signed-in user as the sender of private chat messages.
 */
public class ChatMyself {
    private final String accessToken;
    private final String account;
    private final String nickname;
    private final String headUrl;
    private final int sex;
    private final int age;
    private final int authState;

    /**
     * Argument order matters: sex, age and authState are all int, so swapping them still compiles.
     */
    public ChatMyself(String accessToken, String account, String nickname, String headUrl, int sex, int age, int authState) {
        this.accessToken = accessToken;
        this.account = account;
        this.nickname = nickname;
        this.headUrl = headUrl;
        this.sex = sex;
        this.age = age;
        this.authState = authState;
    }

    public String getAccessToken() { return accessToken; }
    public String getAccount() { return account; }
    public String getNickname() { return nickname; }
    public String getHeadUrl() { return headUrl; }
    public int getSex() { return sex; }
    public int getAge() { return age; }
    public int getAuthState() { return authState; }
}
