/*
 * Keeps one row of statistics as public string fields with getters and setters. Counts such as AZZ
 * and CQWJ and rates such as DJL are stored as strings, so this class does no parsing, arithmetic
 * or formatting; callers must convert the values themselves.
 */
package com.zenleno.bean;

/*
定检率 bean类
 */

public class FixedRate {
    public String name;//单位名称
    public String titlename;
    public String AZZ;//安装证数量
    public String CQWJ;//超期未检
    public String DJL;//定检率
    public String SBLX;
    public String YCJYHGL;


    public String getSBLX() {
        return SBLX;
    }

    public void setSBLX(String sBLX) {
        SBLX = sBLX;
    }

    public String getYCJYHGL() {
        return YCJYHGL;
    }

    public void setYCJYHGL(String yCJYHGL) {
        YCJYHGL = yCJYHGL;
    }

    public String getDJL() {
        return DJL;
    }

    public void setDJL(String dJL) {
        DJL = dJL;
    }

    public String getCQWJ() {
        return CQWJ;
    }

    public void setCQWJ(String cQWJ) {
        CQWJ = cQWJ;
    }

    public String getAZZ() {
        return AZZ;
    }

    public void setAZZ(String aZZ) {
        AZZ = aZZ;
    }

    public String getTitlename() {
        return titlename;
    }

    public void setTitlename(String titlename) {
        this.titlename = titlename;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * From here on, each field is declared just above its own accessors rather than in the block
     * at the top. These fields are plain public strings like the rest.
     */
    public String SJYJS;

    public String getSJYJS() {
        return SJYJS;

    }

    public void setSJYJS(String sJYJS) {

        SJYJS = sJYJS;
    }

    public String YDJS;


    public String getYDJS() {
        return YDJS;
    }

    public void setYDJS(String yDJS) {

        YDJS = yDJS;
    }

    public String DQYFDJS;


    public String getDQYFDJS() {
        return DQYFDJS;
    }

    public void setDQYFDJS(String dQYFDJS) {

        DQYFDJS = dQYFDJS;
    }

    public String LJDJL;


    public String getLJDJL() {
        return LJDJL;
    }

    public void setLJDJL(String lJDJL) {

        LJDJL = lJDJL;
    }
}
