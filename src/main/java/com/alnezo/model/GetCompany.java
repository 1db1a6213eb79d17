/*
 * Holds a data part with one company name string and no status part; the data part and the name
 * stay null until they are set.
 */
package com.alnezo.model;

/**
 * get_company: the company of a company code.
 */
public class GetCompany {
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String companyname;

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getCompanyname() {
            return companyname;
        }
    }
}
