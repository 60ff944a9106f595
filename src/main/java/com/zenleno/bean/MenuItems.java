/*
 * Title, integer image value and a Class reference for one grid entry.
 */
package com.zenleno.bean;

/**
 * GridView 上面的标题
 */
public class MenuItems {
	private int image;
	private String imgtitle;
	private Class classname;
	
	/**
	 * Takes the name first and the image second, and leaves classname null until setClassname is
	 * called.
	 */
	public MenuItems(String imgname, int image){
		this.imgtitle = imgname;
		this.image = image;
	}
	
	public MenuItems(){
		
	}
	
	public int getImage() {
		return image;
	}
	public void setImage(int image) {
		this.image = image;
	}
	public String getImgtitle() {
		return imgtitle;
	}
	public void setImgtitle(String imgtitle) {
		this.imgtitle = imgtitle;
	}

	public Class getClassname() {
		return classname;
	}

	public void setClassname(Class classname) {
		this.classname = classname;
	}
	
}
