/*
 * Holds the server's answer for confirming a cart order: the payment methods offered, an overall
 * price, one entry per store with its goods and logistics data, plus discount, invoice and email
 * fields. The two Parcelable nested types let a logistics option or a payment method be passed
 * between Android components. Each one writes its fields in a fixed order and reads them back in
 * that same order through its Parcel constructor, so the two lists must be kept in step.
 */
package com.brasabex.androidv4.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * Fields are public and are read or written directly; paymentType and allOrderPrice are zero when
 * never set.
 */
public class CartOrderConfirmResult extends BaseResultEntity {
    public List<PaymentListBean> payment_list;
    public int paymentType;
    public int allOrderPrice;
    public List<OrderStoreInfo> list;
    public DiscountResult discountResult;
    public UserInvoiceListResult.InvoiceBean invoiceInfo;
    public String email;

    /**
     * Groups one store's goods, remark, price and currency with a single OrderLogistics and a list
     * of them.
     */
    public static class OrderStoreInfo{
        public OrderLogistics orderLogistics;
        public ArrayList<OrderLogistics> logisticsList;
        /**
         * Both invoice fields start at -1 rather than zero, so a value left untouched can be told
         * apart from a real zero type or id.
         */
        public int invoiceType = -1;
        public long invoiceId = -1;
        public int storeId;
        public String storeName;
        public String remark;
        public int orderPrice;
        public String currency;
        public List<Goods> goodsList;
    }

    public static class OrderLogistics implements Parcelable {
        /**
         * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
         * array of nulls.
         */
        public static final Creator<OrderLogistics> CREATOR = new Creator<OrderLogistics>() {
            @Override
            public OrderLogistics createFromParcel(Parcel in) {
                return new OrderLogistics(in);
            }

            @Override
            public OrderLogistics[] newArray(int size) {
                return new OrderLogistics[size];
            }
        };
        // Not written to the parcel
        public int deliveryType;
        public String type;
        public String url;
        public int goodsLogisticsId;
        public String name;
        public String code;
        public AddressBean address_info;
        public int payOnDelivery;
        public int amount;
        public String currency;
        public boolean isDefault;
        public int freightFree;
        public boolean isSelectable;
        /**
         * Reads in exactly the order writeToParcel writes: type, url, goodsLogisticsId, name,
         * code, address_info, payOnDelivery, amount, currency, isDefault, freightFree,
         * isSelectable. A mismatch shifts every later read.
         */
        protected OrderLogistics(Parcel in) {
            type = in.readString();
            url = in.readString();
            goodsLogisticsId = in.readInt();
            name = in.readString();
            code = in.readString();
            // AddressBean's class loader is passed so the nested parcelable class can be found
            // when it is unmarshalled.
            address_info = in.readParcelable(AddressBean.class.getClassLoader());
            payOnDelivery = in.readInt();
            amount = in.readInt();
            currency = in.readString();
            // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads
            // back as true.
            isDefault = in.readByte() != 0;
            freightFree = in.readInt();
            isSelectable = in.readByte() != 0;
        }

        /**
         * Empty constructor for building an instance field by field.
         */
        public OrderLogistics() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(url);
            dest.writeInt(goodsLogisticsId);
            dest.writeString(name);
            dest.writeString(code);
            dest.writeParcelable(address_info, flags);
            dest.writeInt(payOnDelivery);
            dest.writeInt(amount);
            dest.writeString(currency);
            dest.writeByte((byte) (isDefault ? 1 : 0));
            dest.writeInt(freightFree);
            dest.writeByte((byte) (isSelectable ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Uses the same parcel pattern as OrderLogistics. isForbidden is declared first but written
     * and read last, because only the read and write order matters, not the declaration order.
     */
    public static class PaymentListBean implements Parcelable {
        public static final Parcelable.Creator<PaymentListBean> CREATOR = new Parcelable.Creator<PaymentListBean>() {
            @Override
            public PaymentListBean createFromParcel(Parcel source) {
                return new PaymentListBean(source);
            }

            @Override
            public PaymentListBean[] newArray(int size) {
                return new PaymentListBean[size];
            }
        };
        public boolean isForbidden;
        public int payment_id;
        public String payment_code;
        public String payment_name;
        public String payment_config;
        public String url;

        public PaymentListBean() {
        }

        /**
         * Mirrors writeToParcel: payment_id, then the four strings, then the isForbidden byte.
         */
        protected PaymentListBean(Parcel in) {
            this.payment_id = in.readInt();
            this.payment_code = in.readString();
            this.payment_name = in.readString();
            this.payment_config = in.readString();
            this.url = in.readString();
            this.isForbidden = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.payment_id);
            dest.writeString(this.payment_code);
            dest.writeString(this.payment_name);
            dest.writeString(this.payment_config);
            dest.writeString(this.url);
            dest.writeByte(this.isForbidden ? (byte) 1 : (byte) 0);
        }
    }
}
