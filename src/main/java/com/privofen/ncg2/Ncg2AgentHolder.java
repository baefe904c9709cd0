package com.privofen.ncg2;

/**
 * 
 * NCG 플레이어가 사용할 NCG 클라이언트를 지정합니다.<br>
 * 
 */
public class Ncg2AgentHolder {

	/**
	 * Set once at class load; there is no setter, so getAgent always returns this instance.
	 */
	private static Ncg2Agent agent = Ncg2AgentImpl.getInstance();
	
	
	public static Ncg2Agent getAgent() {
		return agent;
	}
	
	
	
	
}
