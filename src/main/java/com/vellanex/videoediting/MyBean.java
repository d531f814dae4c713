package com.vellanex.videoediting;

/**
 * One row of the chapter list (HalfCircleOuterActivity builds them, ScrollAdapter shows them).
 */
public class MyBean {

	/**
	 * Both fields start null until the builder sets them.
	 */
	public String imagename;
	public String text;

}
