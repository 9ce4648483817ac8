/*
 * One line item of an order, with its title, price and count all kept as strings.
 */
package com.braronia.testapp.model;

import java.io.Serializable;

public class GoodsDetail implements Serializable {
    public String goodstitle;
    public String goodsprice;
    public String goodscount;

    /**
     * Leaves all three fields null, to be filled through the setters.
     */
    public GoodsDetail(){
    }

    public String getGoodscount() {
        return goodscount;
    }

    public String getGoodsprice() {
        return goodsprice;
    }

    public String getGoodstitle() {
        return goodstitle;
    }

    public void setGoodscount(String goodscount) {
        this.goodscount = goodscount;
    }

    public void setGoodsprice(String goodsprice) {
        this.goodsprice = goodsprice;
    }

    public void setGoodstitle(String goodstitle) {
        this.goodstitle = goodstitle;
    }

    /**
     * The argument order is price, title, count, which differs from the field order. For example,
     * new GoodsDetail("9.99", "Pen", "2") sets goodsprice to 9.99 and goodstitle to Pen, and nulls
     * are stored as given.
     */
    public GoodsDetail(String goodsprice, String goodstitle, String goodscount) {
        this.goodsprice = goodsprice;
        this.goodstitle = goodstitle;
        this.goodscount = goodscount;
    }
}
