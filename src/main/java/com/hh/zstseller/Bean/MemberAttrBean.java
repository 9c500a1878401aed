package com.hh.zstseller.Bean;

/**
 * An unset pos reads as 0, which matches none of the gender codes 1 to 3 listed below.
 */
public class  MemberAttrBean {

    /**
     * pos : 0
     * attr : 男
     */
    //性别 单选 (1/男 2/女 3/不限)  //year: 年 month:月 day:天 时间 (-1为不限)
    private int pos;
    private String attr;

    public int getPos() {
        return pos;
    }



    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
