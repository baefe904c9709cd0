package app.obvelio.login

import java.net.URLEncoder

class Constants {
    companion object{
        // URL 생성기
        fun getLoginTypeName(loginType:Int):String{
            return when (loginType) {
                // 로그인 타입에 맞춰서 SNS 식별코드 추출
                Constants.LoginType.site -> {
                    "Academy"
                }
                Constants.LoginType.kakao -> {
                    Constants.SnsType.kakao
                }
                Constants.LoginType.facebook -> {
                    Constants.SnsType.facebook
                }
                Constants.LoginType.naver -> {
                    Constants.SnsType.naver
                }
                else -> {
                    Constants.SnsType.google
                }
            }
        }

        fun buildSnsLoginUrl(baseUrl:String, appType:String, snsType:String, snsId:String, email:String):String{
            return baseUrl +
                    "&media=" + appType + "&type=" + snsType + "&social_key=" + URLEncoder.encode(snsId, "UTF-8") + "&email=" + URLEncoder.encode(email, "UTF-8")
        }
    }

    // 요청 코드
    class RequestCode{
        /**
         * Codes must differ from each other so activity and permission results can be told apart.
         */
        companion object{
            // 권한 요청
            val permissionRequest = 9001
            // 회원가입 페이지 요청
            val signupRequest = 2121
            // 로그인 페이지 요청
            val loginRequest = 1010
        }
    }

    // 응답 코드
    class ResponseCode{
        companion object{
            // http 응답 성공 코드
            val httpOk = 200
        }
    }

    // 로그인 타입
    class LoginType{
        /**
         * These numbers are saved by LoginStorage.saveLoginData, so changing one changes the
         * meaning of stored login data.
         */
        companion object accessor{
            // 자체 계정으로 로그인
            val site = 0
            // 카카오계정으로 로그인
            val kakao = 1
            // 페이스북계정으로 로그인
            val facebook = 2
            // 네이버계정으로 로그인
            val naver = 3
            // 구글계정으로 로그인
            val google = 4
        }
    }

    // SNS 타입
    class SnsType{
        companion object{
            // 카카오계정으로 로그인
            val kakao = "kakao"
            // 페이스북계정으로 로그인
            val facebook = "facebook"
            // 네이버계정으로 로그인
            val naver = "naver"
            // 구글계정으로 로그인
            val google = "google"
        }
    }

    // 앱, 어플리케이션 명칭
    class AppName{
        companion object{
            val appScheme = "academyapp"
        }
    }

    // 쉐어드 정보 key값 모음
    class PrefKey{
        /**
         * Renaming a key loses any value already saved under the old name.
         */
        companion object accessor{
            // 로그인 타입 정보
            val loginType = "key_login_type"
            // 로그인 정보
            val loginToken = "login_token"
            val autoLogin = "is_auto_login"
            // 웹 url
            val webUrl = "key_web_url"
            // 디바이스 아이디
            val deviceId = "key_device_id"
            // FCM 토큰
            val fcmId = "key_fcm_id"
            // 밝기 정보
            val brightness = "key_brightness"

            // 앱 타입
            val appType = "key_app_type"
        }
    }

    // 쿼리 스트링 key값 모음
    class ParamKey{
        companion object accessor{
            // 로그인 타입
            val type = "type"
            // 소셜계정 식별 코드
            val socialKey = "social_key"
            val mode = "mode"
            val media = "media"
            val loginToken = "login_token"
            val inputId = "input_id"
            val inputPw = "input_pw"
            val authorization = "Authorization"

            // 서버 통신 시 기기 지정
            val device = "device"
            // 디바이스 아이디값
            val deviceId = "deviceid"
            // FCM 아이디값
            val fcmId = "fcmid"
        }
    }

    // URL 모음
    class Url{
        companion object{
            // 웹사이트 기본 주소
            val baseUrl = "https://member.academy.example/"
            // 로그인 URL
            val loginUrl = "https://member.academy.example/?s=app_login"
            // 회원가입 URL
            val joinUrl = "https://member.academy.example/?s=join&ref_site=app_a"
            // 계정찾기 URL
            val findUrl = "https://member.academy.example/?s=find"
            // 비밀번호찾기 URL
            val findPwUrl = "https://member.academy.example/?s=find&t=find_pw"
            // 내정보수정 URL
            val modifyUrl = "https://member.academy.example/?s=modify"

            val noticeUrl = "https://m.academy.example/?s=notice&sno=477"
        }
    }
}
