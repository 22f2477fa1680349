/*
 * Pairs an OkresSklStal with a SkladStazasz in a serializable holder. Both start as null and are
 * set independently of each other.
 */
package pl.talnevik.db.domain;

/**
 * Skladniki potrzebne do wyliczenia stazu
 */
public class Skladniki implements java.io.Serializable {

     /**
      * Neither setter checks that the two objects belong together.
      */
     private OkresSklStal okresSklStal;
     private SkladStazasz skladStazasz;

    public OkresSklStal getOkresSklStal() {
        return okresSklStal;
    }
    
    public void setOkresSklStal(OkresSklStal okresSklStal) {
        this.okresSklStal = okresSklStal;
    }
    public SkladStazasz getSkladStazasz() {
        return skladStazasz;
    }
    
    public void setSkladStazasz(SkladStazasz skladStazasz) {
        this.skladStazasz = skladStazasz;
    }

}
