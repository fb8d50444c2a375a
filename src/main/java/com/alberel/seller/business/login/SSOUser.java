/*
 * Read-mostly holder for a single sign-on user's profile, department and network node. The avatar
 * is the only field with a setter, so every other value stays as whatever filled the object.
 */
package com.alberel.seller.business.login;

/**
 * SSO 用户信息
 */
public class SSOUser {
	private String username;
	private String fullname;
	private String nickname;
	private String mood_message;
	private String avatar;
	/**
	 * A user code separate from the username, which is the login account.
	 */
	private String user_code;
	private String dept_code;
	private String node_code;
	private String dept_name;
	private String node_name;
	/**
	 * The two ids are primitive ints, so an absent id reads as 0, not null.
	 */
	private int dept_id;
	private int node_id;
	
	public String getAvatar() {
		return avatar;
	}
	
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	
	/**
	 * 获取部门编码
	 */
	public String getDeptCode() {
		return dept_code;
	}
	
	/**
	 * 获取部门ID 
	 */
	public int getDeptId(){
		return dept_id;
	}
	
	/**
	 * 获取部门名称
	 */
	public String getDeptName(){
		return dept_name;
	}
	
	/**
	 * 获取员工真实姓名
	 */
	public String getFullName() {
		return fullname;
	}

	/**
	 * 获取签名信息
	 */
	public String getMoodMessage() {
		return mood_message;
	}
	
	/**
	 * 获取用户昵称
	 */
	public String getNickName(){
		return nickname;
	}
	
	/**
	 * 获取网点编码
	 */
	public String getNodeCode() {
		return node_code;
	}
	
	/**
	 * 获取网点ID
	 */
	public int getNodeId(){
		return node_id;
	}
	
	/**
	 * 获取网点名称
	 */
	public String getNodeName(){
		return node_name;
	}

	/**
	 * 获取用户编号
	 */
	public String getUserCode(){
		return user_code;
	}

	/**
	 * 获取用户名（登录账号）
	 */
	public String getUserName() {
		return username;
	}
	
}
