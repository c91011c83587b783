package com.android.cheyooh.Models;

/**
 * A car of the same price, level or trademark shown under a used car's detail.
 */
public class UsedCarDetailOtherCarInfo {
	private String carId;
	private String carName;
	/**
	 * The price and img are kept as given; nothing here parses the price or checks the image
	 * address.
	 */
	private String price;
	private String img;

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public String getCarName() {
		return carName;
	}

	public void setCarName(String carName) {
		this.carName = carName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
