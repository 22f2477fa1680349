package pl.talnevik.db.domain;

/**
 * Skladniki potrzebne do wyliczenia stazu
 */
public class Skladniki implements java.io.Serializable {

     /**
      * Holds one OkresSklStal and one SkladStazasz. Both are null until set, and neither is
      * checked here.
      */
     private OkresSklStal orkesSklStal;
     private SkladStazasz skladStazasz;

    public OkresSklStal getOrkesSklStal() {
        return orkesSklStal;
    }
    
    public void setOrkesSklStal(OkresSklStal orkesSklStal) {
        this.orkesSklStal = orkesSklStal;
    }
    public SkladStazasz getSkladStazasz() {
        return skladStazasz;
    }
    
    public void setSkladStazasz(SkladStazasz skladStazasz) {
        this.skladStazasz = skladStazasz;
    }

}
