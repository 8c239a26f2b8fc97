/*
 * Serializable holder for one entry's id, title and detail, passed between activities as an intent
 * extra.
 */
package com.zalsalor.ayurvedic;

import java.io.Serializable;

public class DI implements Serializable {
    int id;
    String title;
    String detail;

    DI(int id,String title,String detail){
        this.id=id;
        this.title=title;
        this.detail=detail;
    }
}
