/*
 * Holds one spice or herb entry: display name, brief text, drawable resource id, position, file
 * name and a herb flag, all set in the constructor.
 */
package com.obrirex.spices;

public class SpiceItem {

	String name;
	int image_id;
	int pos;
	String fileName;
	private final String brief;
	/**
	 * The true default is always replaced, because the only constructor assigns isHerb.
	 */
	private boolean isHerb = true;

	public SpiceItem(String name, String brief, String fileName, int image_id, int pos, boolean isHerb) {
		super();
		this.name = name;
		this.image_id = image_id;
		this.pos = pos;
		this.fileName = fileName;
		this.brief = brief;
		this.isHerb = isHerb;
	}

	public String getBrief() {
		return brief;
	}

	public String getName() {
		return name;
	}

	public int getImage_id() {
		return image_id;
	}

	public int getPos() {
		return pos;
	}

	public String getImageName() {
		return fileName;
	}

	public boolean isHerb() {
		return isHerb;
	}
}
