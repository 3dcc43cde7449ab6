/*
 * Gson-mapped weather channel whose nested classes hold the raw string values, with two helpers
 * that parse those strings and convert them by the unit names in units. Both helpers throw
 * NullPointerException if units or the object they read is absent, and NumberFormatException on
 * text that is not a number.
 */
package com.yy.bi.videoeditor.weater;

import com.google.gson.annotations.SerializedName;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class Channel {
	public String link;
	public String title;
	public String description;
	public String language;
	public String lastBuildDate;
	
	public Location location;
	public Units units;
	public Wind wind; 
	public Atmosphere atmosphere;
	public Astronomy astronomy;
	public Item item;
	
	/**
	 * Unit "in" is scaled as inches of mercury and "mb" as millibars. Any other unit returns the
	 * parsed number unchanged. Example: 30 in gives 30 × 3386.389 ≈ 101591.7 Pa.
	 */
	public double getPressureInPa() {
		double pressure = Double.parseDouble(atmosphere.pressure);
		if ( "in".equals(units.pressure) ) {
			pressure = pressure * 3386.389; // 1 inHg = 3386.389 Pa
		} else if ( "mb".equals(units.pressure) ) {
			pressure = pressure * 100; // 1 mb = 100	Pa
		}
		return pressure;
	}
	
	public int getTemperatureInCelsius() {
		// Integer.parseInt rejects decimals such as "72.5". The conversion uses integer division,
		// which truncates toward zero: 100 F gives 68*5/9 = 37, and 0 F gives -160/9 = -17.
		int temperature = Integer.parseInt(item.condition.temp);
		if ( "F".equals(units.temperature) ) {
			temperature = (temperature-32)*5/9;
		}
		return temperature;
	}
	
	@DontProguardClass
    public class Item {
		public String title;
		public String lat;
		/**
		 * Maps the JSON key long, which is a Java keyword and cannot be a field name.
		 */
		@SerializedName("long")
		public String longitube;
		public String link; 
		public String pubDate;
		public Condition condition;
	}
	
	@DontProguardClass
    public class Atmosphere {
		public String pressure;
		public String humidity;
		public String visibility;
		public String rising;
	}
	
	@DontProguardClass
    public class Astronomy {
		public String sunrise;
		public String sunset;
	}
	
	@DontProguardClass
    public class Condition {
		public String code;
		public String date;
		public String temp;
		public String text;
	}
	
	@DontProguardClass
    public class Wind {
		public String chill;
		public String direction;
		public String speed;
	}
	
	@DontProguardClass
    public class Units {
		public String distance;
		public String pressure;
		public String speed;
		public String temperature;
	}
	
	@DontProguardClass
    public class Location {
		public String city;
		public String country;
		public String region;	
	}
}
