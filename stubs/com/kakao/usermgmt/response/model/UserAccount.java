// Stand-in for the Kakao login SDK v1 (com.kakao.sdk:usermgmt, served only from Kakao's own repository):
// a user's account details.
package com.kakao.usermgmt.response.model;

public final class UserAccount {
    private final String email;
    private final boolean emailVerified;
    private final boolean needsScopeAccountEmail;

    public UserAccount(String email, boolean emailVerified, boolean needsScopeAccountEmail) {
        this.email = email;
        this.emailVerified = emailVerified;
        this.needsScopeAccountEmail = needsScopeAccountEmail;
    }

    public String getEmail() {
        return email;
    }

    public boolean hasEmail() {
        return email != null;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean needsScopeAccountEmail() {
        return needsScopeAccountEmail;
    }
}
