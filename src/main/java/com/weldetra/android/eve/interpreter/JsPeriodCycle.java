package com.weldetra.android.eve.interpreter;

import com.weldetra.android.trion.data.UnStripable;
import com.weldetra.android.trion.data.SimpleDate;

/**
 * I am just a temporary object, not responsible for anything complicated
 */
public class JsPeriodCycle extends UnStripable {
    //NOTE!! these are js variable names and cannot be changed!!!
    private float coverLine;
    /**
     * cycle length
     */
    private int cl;
    /**
     * flow begin
     */
    private String fb;
    /**
     * flow end
     */
    private String fe;
    /**
     * ovulation length
     */
    private int ol;
    /**
     * ovulation
     */
    private String ov;
    /**
     * period begin
     */
    private String pb;
    /**
     * period end
     */
    private String pe;
    /**
     * period kind
     */
    private String pk;
    /**
     * period length
     */
    private int pl;
    /**
     * level of ovulation
     */
    private int ovLv;

    public int getCl() {
        return cl;
    }

    public float getCoverLine() {
        return coverLine;
    }

    /**
     * Date fields are held as the strings the js side supplies and are parsed on every call, so
     * each getter returns a new parse result.
     */
    public SimpleDate getFb() {
        return SimpleDate.parse(fb);
    }

    public SimpleDate getFe() {
        return SimpleDate.parse(fe);
    }

    public int getOl() {
        return ol;
    }

    public SimpleDate getOv() {
        return SimpleDate.parse(ov);
    }

    public int getOvLv() {
        return ovLv;
    }

    public SimpleDate getPb() {
        return SimpleDate.parse(pb);
    }

    public SimpleDate getPe() {
        return SimpleDate.parse(pe);
    }

    public int getPl() {
        return pl;
    }

    /**
     * Lists the raw string fields rather than parsed dates, so it reflects exactly what the js
     * side supplied.
     */
    @Override
    public String toString() {
        return "JsPeriodCycle{" +
                "cl=" + cl +
                ", fb='" + fb + '\'' +
                ", fe='" + fe + '\'' +
                ", ol=" + ol +
                ", ov='" + ov + '\'' +
                ", pb='" + pb + '\'' +
                ", pe='" + pe + '\'' +
                ", pk='" + pk + '\'' +
                ", pl=" + pl +
                ", ovLv=" + ovLv +
                ", coverLine=" + coverLine +
                '}';
    }
}
