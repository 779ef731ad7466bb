/*
 * A mall good held as a plain value that can travel in an Intent; writeToParcel and CREATOR write
 * and read its five fields in one fixed order.
 */
package cn.draravik.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A good of the points mall; Parcelable, as MallActivity puts it in an Intent.
 */
public class Mall implements Parcelable {
	int id;
	String name;
	int price;
	String unit;
	int exchangePoints;

	public Mall(int id, String name, int price, String unit, int exchangePoints) {
		this.id = id;
		this.name = name;
		this.price = price;
		this.unit = unit;
		this.exchangePoints = exchangePoints;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getPrice() {
		return price;
	}

	public String getUnit() {
		return unit;
	}

	public int getExchangePoints() {
		return exchangePoints;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must match createFromParcel exactly (int, string, int, string, int), so a new
		// field has to go in at the same place in both.
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeInt(price);
		dest.writeString(unit);
		dest.writeInt(exchangePoints);
	}

	public static final Parcelable.Creator<Mall> CREATOR = new Parcelable.Creator<Mall>() {
		@Override
		public Mall createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so these reads follow the write order above.
			return new Mall(in.readInt(), in.readString(), in.readInt(), in.readString(), in.readInt());
		}

		@Override
		public Mall[] newArray(int size) {
			return new Mall[size];
		}
	};
}
