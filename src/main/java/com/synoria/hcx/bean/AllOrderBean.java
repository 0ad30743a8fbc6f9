/*
 * Only its nested ImgOne carries a value, a single labName string.
 */
package com.synoria.hcx.bean;

public class AllOrderBean {
    public static class ImgOne {
        private String labName;

        public String getLabName() {
            return labName;
        }
    }
}
