package cn.com.qj.bff.domain.tm;

import cn.com.qj.bff.springmvc.bean.TmProappEnv;

// A proapp environment (the tm record that the cache holds as TmProappEnv) as the platform's queries answer it.
public class TmProappEnvReDomain extends TmProappEnv {

    /**
     * Adds no fields; the UID pins this subclass's serialized form.
     */
    private static final long serialVersionUID = 1L;
}
