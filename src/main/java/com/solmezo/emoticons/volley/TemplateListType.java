package com.solmezo.emoticons.volley;

import com.solmezo.emoticons.mode.Template;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 模板列表返回的类型，与服务器端对应
 */
class TemplateListType extends TypeToken<List<Template>> {}
