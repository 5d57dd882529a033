/*
 * Holds constant debug and channel-test switches, plus the address used for update checks.
 */
package com.main.util;

/**
 * 系统中的静态配置信息.
 */
public class KidConfig {

	/**
	 * Debug模式,开发的时候采用,发布的时候采用false
	 */
	public	final static boolean DEBUG = false;
	public final static boolean QUDAO_TEST = false;
	public	final static String UPDATE_URL = "http://s.updates.example/video_update/index.jsp";
	
}
