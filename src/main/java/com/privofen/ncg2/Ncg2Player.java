package com.privofen.ncg2;

/**
 * NCG Player는 MediaPlayer/ExoPlayer 등 미디어 재생 플레이어와 연동하기 위한 기능을 제공합니다.<br>
 */
public interface Ncg2Player {
	
	/**
	 * NCG Player의 생성된 인스턴스를 해제합니다.
	 */
	public void release();


	/**
	 * NCG 플레이어에 이벤트 리스너를 설정합니다.
	 * @param listener NCG 플레이어의 이벤트 리스너 응용 구현체입니다.
	 */
	public void setListener(Listener listener);
	

	/**
	 * 입력된 URL(M3U8 URL 또는 Stream URL)의 보안로그 URL을 생성합니다.
	 * 
	 * @param videoUri M3U8 URL 또는 Stream URL
	 * @param seek Stream seek 위치
	 * @return NCG 플레이어가 처리한, 변조된 URL
	 * @throws Ncg2Exception NCG 에러
	 */
	String getEncryptedUrl(String videoUri, long seek) throws Ncg2Exception;
	
	
	/**
	 * NCG 플레이어에서 입력된 URL 보안로그에 대한 복호화 처리를 요청합니다.<br>
	 * 
	 * @param encryptedUrl NCG 플레이어가 처리한, 변조된 URL
	 * @return 복호화된 URL
	 * @throws Ncg2Exception NCG 에러
	 */
	String decryptUrl(String encryptedUrl) throws Ncg2Exception;


	String open(String url) throws Ncg2Exception;

	/**
	 * Callbacks from the player; checkState maps a media player state string to a PlayerState.
	 */
	public interface Listener {
		
		/**
		 * The constructor keeps none of the numbers passed, so code can compare only the constants
		 * themselves.
		 */
		enum PlayerState {
			
			Unknown(32),
			ReadyToPlay(33),
			Fail(34);
	
			PlayerState(int value) {
			}
		}
		
		
		/**
		 * NCG 플레이어 오류 발생시 호출됩니다.<br>
		 * @param code 오류 코드
		 * @param message 오류 메세지
		 */
		void onError(int code, String message);

		/**
		 * NCG 플레이어 경고 발생시 호출됩니다.<br>
		 * @param code 경고 코드
		 * @param message 경고 메세지
		 */
		void onWarning(int code, String message);


		/**
		 * 미디어 플레이어의 상태 값을 체크할 수 있는 콜백 메소드입니다.<br>
		 * 
		 * @param mediaPlayerState 미디어 플레이어 상태
		 */
		Ncg2Player.Listener.PlayerState checkState(String mediaPlayerState);
	}
}
