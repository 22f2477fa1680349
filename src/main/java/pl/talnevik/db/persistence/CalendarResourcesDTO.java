/*
 * Gson-mapped node of a resource tree. Every field carries @SerializedName, which fixes its JSON
 * key, and @Expose, which keeps it in the output when Gson is set to skip unannotated fields.
 * children holds nested nodes of this same type, so one instance can describe a whole hierarchy.
 * The numeric totals are BigDecimal, while pozostalyUrlop travels as text.
 */
package pl.talnevik.db.persistence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class CalendarResourcesDTO
{
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("children")
    @Expose
    private List<CalendarResourcesDTO> children = null;

    @SerializedName("normaCP")
    @Expose
    private BigDecimal normaCP;

    @SerializedName("aktualnyCP")
    @Expose
    private BigDecimal aktualnyCP;

    @SerializedName("czasNieobecnosci")
    @Expose
    private BigDecimal czasNieobecnosci;

    @SerializedName("czasPracy")
    @Expose
    private BigDecimal czasPracy;

    /**
     * This JSON key contains a non-ASCII letter. Clients must match it exactly, and the output
     * must be written in an encoding that keeps it, such as UTF-8.
     */
    @SerializedName("czasPlanowanychUrlopów")
    @Expose
    private BigDecimal czasPlanowanychUrlopów;

    /**
     * Unlike the other totals this value is a String, so Gson writes it as a JSON string and no
     * arithmetic can be done on it here.
     */
    @SerializedName("pozostalyUrlop")
    @Expose
    private String pozostalyUrlop;

    public Integer getId()
    {
        return this.id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public List<CalendarResourcesDTO> getChildren()
    {
        return this.children;
    }

    public void setChildren(List<CalendarResourcesDTO> children)
    {
        this.children = children;
    }

    public BigDecimal getNormaCP()
    {
        return normaCP;
    }

    public void setNormaCP(BigDecimal normaCP)
    {
        this.normaCP = normaCP;
    }

    public BigDecimal getAktualnyCP()
    {
        return aktualnyCP;
    }

    public void setAktualnyCP(BigDecimal aktualnyCP)
    {
        this.aktualnyCP = aktualnyCP;
    }

    public BigDecimal getCzasNieobecnosci()
    {
        return czasNieobecnosci;
    }

    public void setCzasNieobecnosci(BigDecimal czasNieobecnosci)
    {
        this.czasNieobecnosci = czasNieobecnosci;
    }

    public BigDecimal getCzasPracy()
    {
        return czasPracy;
    }

    public void setCzasPracy(BigDecimal czasPracy)
    {
        this.czasPracy = czasPracy;
    }

    public BigDecimal getCzasPlanowanychUrlopów()
    {
        return czasPlanowanychUrlopów;
    }

    public void setCzasPlanowanychUrlopów(BigDecimal czasPlanowanychUrlopów)
    {
        this.czasPlanowanychUrlopów = czasPlanowanychUrlopów;
    }

    public String getPozostalyUrlop()
    {
        return pozostalyUrlop;
    }

    public void setPozostalyUrlop(String pozostalyUrlop)
    {
        this.pozostalyUrlop = pozostalyUrlop;
    }

}
