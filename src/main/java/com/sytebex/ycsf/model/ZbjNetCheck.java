package com.sytebex.ycsf.model;

import java.util.List;

/** One page of self-owned POS network requests. */
public class ZbjNetCheck {

    private List<ZbjNetCheckData> data;

    public List<ZbjNetCheckData> getData() {
        return data;
    }

    public static class ZbjNetCheckData {

        private String id;
        private String termSn;
        private String manufacture;
        private String termModel;
        private String submitTime;

        public String getId() {
            return id;
        }

        public String getTermSn() {
            return termSn;
        }

        public String getManufacture() {
            return manufacture;
        }

        public String getTermModel() {
            return termModel;
        }

        public String getSubmitTime() {
            return submitTime;
        }
    }
}
